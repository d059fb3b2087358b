package unnamed

/** The answer to the driver-earning report (/api/v1/report/driver-earning). */
class InviteInfo
