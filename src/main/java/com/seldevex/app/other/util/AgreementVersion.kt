/*
 * Holds the latest agreement version bean in one mutable shared slot.
 */
package com.seldevex.app.other.util

import com.seldevex.app.model.data.LatestAgreementVersionBean

object AgreementVersion {
	var latestAgreementVersionBean: LatestAgreementVersionBean =
			LatestAgreementVersionBean()
}
