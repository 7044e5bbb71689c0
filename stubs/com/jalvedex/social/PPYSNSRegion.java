// Stand-in for the Papaya social SDK (com.jalvedex): the SNS region of a session.
package com.jalvedex.social;

public enum PPYSNSRegion {
	GLOBAL, CHINA
}
