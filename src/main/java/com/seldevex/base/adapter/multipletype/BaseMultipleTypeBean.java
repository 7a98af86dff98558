package com.seldevex.base.adapter.multipletype;

/**
 * Base of the items in multi-type lists.
 */
public class BaseMultipleTypeBean {
}
