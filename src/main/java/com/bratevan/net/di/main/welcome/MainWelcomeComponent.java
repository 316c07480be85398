/*
 * Dagger subcomponent with no modules of its own that offers five inject overloads, one for the
 * welcome activity and one for each of four fragments. Java picks the overload by the argument's
 * static type, so callers must pass the concrete class.
 */
package com.bratevan.net.di.main.welcome;

import com.bratevan.net.presentation.main.welcome.GreetingsToUsersFragment;
import com.bratevan.net.presentation.main.welcome.IAmLookingForFragment;
import com.bratevan.net.presentation.main.welcome.MainWelcomeActivity;
import com.bratevan.net.presentation.main.welcome.MainWelcomeFragment;
import com.bratevan.net.presentation.main.welcome.WhereILiveFragment;

import dagger.Subcomponent;

@Subcomponent
public interface MainWelcomeComponent {

    void inject(GreetingsToUsersFragment greetingsToUsersFragment);

    void inject(WhereILiveFragment whereILiveFragment);

    void inject(IAmLookingForFragment iAmLookingForFragment);

    void inject(MainWelcomeFragment mainWelcomeFragment);

    void inject(MainWelcomeActivity mainWelcomeActivity);
}
