/*
 * Subclasses the data binding library's base adapter mapper without adding any members.
 */
package com.zalrira.sweet.service;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
