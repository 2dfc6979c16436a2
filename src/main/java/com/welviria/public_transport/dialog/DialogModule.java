/*
 * Empty abstract holder for dialog bindings; it declares no members.
 */
package com.welviria.public_transport.dialog;

public abstract class DialogModule {
}
