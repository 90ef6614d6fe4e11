package com.ibm.storage.hw.results.svc;

import com.ibm.storage.hw.results.CommandResult;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The state of each path found, by partner cluster name.
 */
public class SVCPathQueryResult extends CommandResult {

	private final Map<String, String> paths = new LinkedHashMap<>();

	public Map<String, String> getPaths() {
		return paths;
	}
}
