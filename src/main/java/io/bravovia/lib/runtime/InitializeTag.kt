package io.bravovia.lib.runtime

/** The start request as the initial state sees it. */
typealias InitializeTag = CallbackHolder
