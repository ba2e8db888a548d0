/*
 * Empty implementation of the registry's listener interface, with no members.
 */
package app.core2

class ListenerImpl : ListenerRegistry.Listener
