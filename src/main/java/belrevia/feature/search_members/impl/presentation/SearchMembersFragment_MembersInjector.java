/*
 * Sets the binder field of a SearchMembersFragment, the injection step that
 * DaggerSearchMembersUIComponent calls on inject.
 */
package belrevia.feature.search_members.impl.presentation;

import dagger.MembersInjector;

public final class SearchMembersFragment_MembersInjector implements MembersInjector<SearchMembersFragment> {
  public static void injectBinder(SearchMembersFragment instance, SearchMembersBinder binder) {
    instance.binder = binder;
  }
}
