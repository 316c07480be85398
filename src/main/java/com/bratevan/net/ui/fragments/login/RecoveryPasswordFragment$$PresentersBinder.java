/*
 * Describes to the MVP library how RecoveryPasswordFragment gets its presenter. getPresenterFields
 * returns a single field descriptor. That descriptor creates a new RecoveryPasswordPresenter when
 * the library asks for one, and bind stores the instance in the fragment's
 * mRecoveryPasswordPresenter field.
 */
package com.bratevan.net.ui.fragments.login;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.RecoveryPasswordPresenter;

import java.util.ArrayList;
import java.util.List;

public class RecoveryPasswordFragment$$PresentersBinder extends PresenterBinder<RecoveryPasswordFragment> {
  @Override
  public List<PresenterField<RecoveryPasswordFragment>> getPresenterFields() {
    List<PresenterField<RecoveryPasswordFragment>> presenters = new ArrayList<>(1);

    presenters.add(new mRecoveryPasswordPresenterBinder());

    return presenters;
  }

  /**
   * @see RecoveryPasswordFragment#mRecoveryPasswordPresenter
   */
  public class mRecoveryPasswordPresenterBinder extends PresenterField<RecoveryPasswordFragment> {
    public mRecoveryPasswordPresenterBinder() {
      // The name string matches the target field. The presenter is registered as LOCAL with no
      // explicit tag and with RecoveryPasswordPresenter as its class.
      super("mRecoveryPasswordPresenter", PresenterType.LOCAL, null, RecoveryPasswordPresenter.class);
    }

    @Override
    public void bind(RecoveryPasswordFragment target, MvpPresenter presenter) {
      // Assigns the field directly, so mRecoveryPasswordPresenter must stay accessible from this
      // package and must not be private.
      target.mRecoveryPasswordPresenter = (RecoveryPasswordPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(RecoveryPasswordFragment delegated) {
      // Builds a new presenter with its no-argument constructor each time the library requests
      // one.
      return new RecoveryPasswordPresenter();
    }
  }
}
