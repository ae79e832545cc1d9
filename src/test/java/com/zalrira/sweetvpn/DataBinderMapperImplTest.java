/*
 * Checks that the app's generated data binding mapper delegates to exactly these seven module
 * mappers, in this order. It also checks that the mapper binds none of the app's own layouts, not
 * even design_main carrying its tag.
 */
package com.zalrira.sweetvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
  @Test
  public void appMapperListsTheModuleMappersAndMapsNoLayout() {
    DataBinderMapperImpl mapper = new DataBinderMapperImpl();
    List<String> modules = new ArrayList<>();
    for (DataBinderMapper module : mapper.collectDependencies()) modules.add(module.getClass().getName());
    // The list is compared as a whole, so adding, dropping or reordering a module mapper fails
    // here.
    assertEquals(List.of("androidx.databinding.library.baseAdapters.DataBinderMapperImpl",
        "com.icsopen.firebaselib.DataBinderMapperImpl", "com.zalrira.adsdk.DataBinderMapperImpl",
        "com.zalrira.design.DataBinderMapperImpl", "com.zalrira.sweet.common.DataBinderMapperImpl",
        "com.zalrira.sweet.core.DataBinderMapperImpl", "com.zalrira.sweet.service.DataBinderMapperImpl"), modules);

    View view = new View(RuntimeEnvironment.getApplication());
    // Even with the layout/<name>_0 tag that data binding puts on a root, null comes back, so this
    // mapper has no binding for design_main.
    view.setTag("layout/design_main_0");
    assertNull(mapper.getDataBinder(null, view, R.layout.design_main));
    assertNull(mapper.getDataBinder(null, new View[] {view}, R.layout.design_main));
    // An empty view array also gives null rather than failing.
    assertNull(mapper.getDataBinder(null, new View[0], R.layout.design_main));
  }
}
