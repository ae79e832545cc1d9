package proxy

/**
 * Order of a group's members: as configured, by name, or by measured delay.
 */
enum class ProxySort { Default, Title, Delay }
