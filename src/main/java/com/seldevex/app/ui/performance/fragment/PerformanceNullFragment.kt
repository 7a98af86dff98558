/*
 * An empty fragment with no layout, state or behaviour of its own.
 */
package com.seldevex.app.ui.performance.fragment

import androidx.fragment.app.Fragment

class PerformanceNullFragment : Fragment()
