/*
 * Gathers FlashCopy mappings and mirror relationships from several queries into one result.
 */
package com.ibm.storage.hw.results;

import com.ibm.storage.hw.common.svc.*;

import java.util.*;

/** A result that lists the FlashCopy mappings and the mirror relationships found. */
public class RelationshipResult extends CommandResult {

	private List<SVCPITRelationship> pitRelationships = new ArrayList<>();
	private List<SVCContinuousRelationship> continuousRelationships = new ArrayList<>();

	/**
	 * The live list is returned, and the client adds found rows to it directly.
	 */
	public List<SVCPITRelationship> getPITRelationships() {
		return pitRelationships;
	}

	public List<SVCContinuousRelationship> getContinuousRelationships() {
		return continuousRelationships;
	}

	/**
	 * Keeps the base rule that the result succeeds only if both succeed. Lists are appended only
	 * when the other is also a RelationshipResult; a plain CommandResult adds just its success and
	 * message.
	 */
	@Override
	public void add(CommandResult other) {
		super.add(other);
		if (other instanceof RelationshipResult relationships) {
			pitRelationships.addAll(relationships.pitRelationships);
			continuousRelationships.addAll(relationships.continuousRelationships);
		}
	}
}
