package io.bravovia.lib.runtime.channel

import io.bravovia.lib.scope.tag.Tag

/** Sent by the start-up state as it begins. */
internal class SetupAction : Tag
