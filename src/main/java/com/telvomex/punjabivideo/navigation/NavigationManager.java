/*
 * Lets callers switch fragments, either one chosen by position or the favourites one.
 */
package com.telvomex.punjabivideo.navigation;

public interface NavigationManager {
    void defaultFragment(
            int position,
            boolean shouldAddToBackStack);

    void favouriteFragment();

}
