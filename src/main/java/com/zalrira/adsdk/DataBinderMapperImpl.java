/*
 * Data binding mapper for this package, inheriting all behaviour from the base-adapters mapper.
 */
package com.zalrira.adsdk;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
