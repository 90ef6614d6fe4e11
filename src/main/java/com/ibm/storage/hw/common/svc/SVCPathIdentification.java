package com.ibm.storage.hw.common.svc;

/** A path to a partner cluster, by the partner cluster's name. */
public class SVCPathIdentification implements java.io.Serializable {

	private String cluster;

	public SVCPathIdentification(String cluster) {
		this.cluster = cluster;
	}

	public String getCluster() {
		return cluster;
	}
}
