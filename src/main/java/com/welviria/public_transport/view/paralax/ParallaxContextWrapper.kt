package com.welviria.public_transport.view.paralax

import android.content.Context
import android.content.ContextWrapper

/**
 * Base context of the onboarding screen. BaseAppCompatActivity passes it on as it is (no second
 * locale wrap); the parallax motion itself is done by ParallaxContainer.
 */
class ParallaxContextWrapper(base: Context) : ContextWrapper(base)
