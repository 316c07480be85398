package androidx.databinding;

/**
 * The app's merged binding mapper, as DataBindingUtil finds it. Staged (app2): the app module's
 * own mapper (com.bratevan.net.DataBinderMapperImpl, whose constructor list is the layouts of the
 * G2 screens) comes in with those screens; until then the mappers it collects (the adapters
 * library's and the features') are added here directly.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.bratevan.net.DataBinderMapperImpl());
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    addMapper(new belrevia.feature.get_coins.DataBinderMapperImpl());
    addMapper(new belrevia.feature.inapp_billing.DataBinderMapperImpl());
    addMapper(new belrevia.feature.trial_tariff_popup.DataBinderMapperImpl());
  }
}
