/*
 * Starts the app by putting one HomeFragment over the whole content view.
 */
package com.MIRIVO.sph.business.main

import android.app.Activity
import android.os.Bundle
import com.MIRIVO.sph.business.main.home.HomeFragment

class MainActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the old fragment, so adding it again
        // would stack a copy.
        if (savedInstanceState == null) fragmentManager.beginTransaction().add(android.R.id.content, HomeFragment()).commit()
    }
}
