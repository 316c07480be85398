/*
 * Declares the five views of the welcome greeting layout and the three variables it binds: the
 * greeting's UI data, the listener for the new-phrase button and the welcome view model. It has no
 * inflate method. Subclasses implement the setters and hand the views to the constructor.
 */
package com.bratevan.net.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.bratevan.net.presentation.common.views.IconButton;
import com.bratevan.net.presentation.main.welcome.GreetingsToUsersUIData;
import com.bratevan.net.presentation.main.welcome.MainWelcomeViewModel;
import com.vanniktech.emoji.EmojiTextView;

/**
 * Binding of the welcome greetings layout: the suggested greeting's bubble, the check box that
 * sends it to new contacts and the button that asks for another one.
 */
public abstract class FragmentMainWelcomeGreetingsToUserBinding extends ViewDataBinding {
  public final EmojiTextView bubbleMessageText;

  public final CheckBox checkBox;

  public final AppCompatTextView checkBoxLabelText;

  public final AppCompatImageView mainWelcomeIcon;

  public final IconButton updatePhraseButton;

  /**
   * Protected so the implementing binding can read these when it writes the views; they change
   * only through the setters below.
   */
  protected GreetingsToUsersUIData mUiData;

  protected View.OnClickListener mUpdatePhraseButtonClickListener;

  protected MainWelcomeViewModel mViewModel;

  protected FragmentMainWelcomeGreetingsToUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EmojiTextView bubbleMessageText, CheckBox checkBox,
      AppCompatTextView checkBoxLabelText, AppCompatImageView mainWelcomeIcon,
      IconButton updatePhraseButton) {
    // _localFieldCount, the number of observed fields, is passed on unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.bubbleMessageText = bubbleMessageText;
    this.checkBox = checkBox;
    this.checkBoxLabelText = checkBoxLabelText;
    this.mainWelcomeIcon = mainWelcomeIcon;
    this.updatePhraseButton = updatePhraseButton;
  }

  public abstract void setUiData(GreetingsToUsersUIData uiData);

  public abstract void setUpdatePhraseButtonClickListener(View.OnClickListener listener);

  public abstract void setViewModel(MainWelcomeViewModel viewModel);
}
