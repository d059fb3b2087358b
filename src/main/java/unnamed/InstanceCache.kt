package unnamed

/** The type of RemoteDataSource's companion field `cachedInstance`, which nothing sets. */
class InstanceCache
