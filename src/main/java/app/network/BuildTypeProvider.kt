/*
 * A marker interface with no members, and a matching implementation with no members.
 */
package app.network

/** The kind of build that runs; the base URL provider is given it to pick an environment. */
interface BuildTypeProvider

class BuildTypeProviderImpl : BuildTypeProvider
