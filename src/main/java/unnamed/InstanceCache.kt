package unnamed

/** The remote source's companion slot `cachedInstance` holds one of these; nothing fills it yet. */
class InstanceCache
