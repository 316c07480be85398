/*
 * Sets the SimpleCache field of an ExoplayerPreLoadingService that was created elsewhere.
 */
package belrevia.feature.popups.impl;

import com.google.android.exoplayer2.upstream.cache.SimpleCache;

public final class ExoplayerPreLoadingService_MembersInjector {
  public static void injectCache(ExoplayerPreLoadingService instance, SimpleCache cache) {
    instance.cache = cache;
  }
}
