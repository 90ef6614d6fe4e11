package com.ibm.storage.hw;

import java.io.Serializable;

/**
 * The parameters that reach one device: its address, then user name and password.
 */
public class DeviceServerMapping implements Serializable {

	private final String[] parameters;

	public DeviceServerMapping(String... parameters) {
		this.parameters = parameters;
	}

	public String[] getParameters() {
		return parameters;
	}
}
