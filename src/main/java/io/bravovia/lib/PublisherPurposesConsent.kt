/*
 * Sealed base type that the consent Deferred results resolve to.
 */
package io.bravovia.lib

sealed class PublisherPurposesConsent
