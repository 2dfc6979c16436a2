package io.bravovia.lib.setup

import io.bravovia.lib.runtime.CallbackHolder

/** The start request (context, name, callback; 74,743 ms). */
typealias TokenBlock = CallbackHolder
