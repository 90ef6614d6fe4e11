package com.ibm.storage.hw.common.svc;

import java.io.Serializable;

/**
 * A path to a partner cluster, by the partner cluster's name.
 */
public class SVCPathIdentification implements Serializable {

	private final String cluster;

	public SVCPathIdentification(String cluster) {
		this.cluster = cluster;
	}

	public String getCluster() {
		return cluster;
	}
}
