/*
 * Empty directions holder; its only member is an empty companion object.
 */
package com.bratevan.net

class SplashFragmentDirections {
  companion object
}
