/*
 * Facebook profile tracker that stops the owner's tracker on the first profile change and then
 * sets the current profile. If the new profile is null, it keeps the old one.
 */
package com.gardador.yonomy.activities;

import com.facebook.Profile;
import com.facebook.ProfileTracker;

class ProfileChangeTracker extends ProfileTracker {
    final FacebookLoginCallback owner;

    ProfileChangeTracker(FacebookLoginCallback owner) {
        this.owner = owner;
    }

    @Override
    protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
        owner.profileTracker.stopTracking();

        if (currentProfile == null) {
            Profile.setCurrentProfile(oldProfile);
        } else {
            Profile.setCurrentProfile(currentProfile);
        }
    }
}
