package androidx.databinding;

/**
 * The app's merged binding mapper, as DataBindingUtil finds it: the app module's own mapper
 * (com.bratevan.net.DataBinderMapperImpl, the layouts of the G2 screens), the adapters library's
 * and the features'.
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
