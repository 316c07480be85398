/*
 * Integer ids for the variables and properties that layouts bind, numbered from 1 in alphabetical
 * order of name, with _all as 0. Data binding uses _all to mean every property changed at once.
 * uIData and uiData differ only in case, so each has its own id, and notifying one does not
 * refresh bindings on the other.
 */
package androidx.databinding.library.baseAdapters;

public class BR {
  public static final int _all = 0;

  public static final int ageChangeListener = 1;

  public static final int backClickListener = 2;

  public static final int clickListener = 3;

  public static final int closeClickListener = 4;

  public static final int continueClickListener = 5;

  public static final int gayPartnerRoleClickListener = 6;

  public static final int gayTargetClickListener = 7;

  public static final int isMale = 8;

  public static final int locationClickListener = 9;

  public static final int moreSubscriptionOptionsClickListener = 10;

  public static final int nextButtonClickListener = 11;

  public static final int onClickShowResponseButton = 12;

  public static final int onLongClickResponseBodyText = 13;

  public static final int positionTitle = 14;

  public static final int property = 15;

  public static final int request = 16;

  public static final int responseBody = 17;

  public static final int saveButtonEnabled = 18;

  public static final int saveClickListener = 19;

  public static final int step = 20;

  public static final int targetClickListener = 21;

  public static final int title = 22;

  public static final int uIData = 23;

  public static final int uiData = 24;

  public static final int viewModel = 25;
}
