/*
 * Data-binding mapper for this module that defines no bindings of its own: viewTypes is empty, so
 * every lookup returns null or 0. The actual binders come from the library-module mappers returned
 * by collectDependencies.
 */
package com.zalrira.sweetvpn;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

	public static final SparseIntArray viewTypes = new SparseIntArray(0);

	@Override
	public List<DataBinderMapper> collectDependencies() {
		// Capacity 7 matches the seven mappers added below.
		ArrayList<DataBinderMapper> list = new ArrayList<>(7);
		list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		list.add(new com.icsopen.firebaselib.DataBinderMapperImpl());
		list.add(new com.zalrira.adsdk.DataBinderMapperImpl());
		list.add(new com.zalrira.design.DataBinderMapperImpl());
		list.add(new com.zalrira.sweet.common.DataBinderMapperImpl());
		list.add(new com.zalrira.sweet.core.DataBinderMapperImpl());
		list.add(new com.zalrira.sweet.service.DataBinderMapperImpl());
		return list;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
		// SparseIntArray.get returns 0 for a missing key, and the map is empty, so every layoutId
		// returns null here before the tag check.
		int internalId = viewTypes.get(layoutId);
		if (internalId <= 0) {
			return null;
		}
		Object tag = view.getTag();
		if (tag == null) {
			throw new RuntimeException("view must have a tag");
		}
		switch (internalId) {
		default:
			return null;
		}
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
		Object tag;
		// A null or empty array, or an unknown layout, returns null without touching any view.
		if (views == null || views.length == 0 || viewTypes.get(layoutId) <= 0) {
			return null;
		}
		tag = views[0].getTag();
		if (tag == null) {
			throw new RuntimeException("view must have a tag");
		}
		return null;
	}

	@Override
	public int getLayoutId(String tag) {
		// 0 signals that no layout in this module matches the tag.
		return 0;
	}

	@Override
	public String convertBrIdToString(int localId) {
		return null;
	}

}
