/*
 * Dagger subcomponent with no modules whose one method fills a GayDataCaptureMainFragment's
 * @Inject members from its parent's bindings.
 */
package com.bratevan.net.di.main.gaydatacapture;

import com.bratevan.net.presentation.main.gaydatacapture.GayDataCaptureMainFragment;

import dagger.Subcomponent;

@Subcomponent
public interface GayDataCaptureComponent {

    void inject(GayDataCaptureMainFragment gayDataCaptureMainFragment);
}
