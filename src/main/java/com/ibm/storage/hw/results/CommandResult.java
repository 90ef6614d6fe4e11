package com.ibm.storage.hw.results;

/** Whether a command succeeded, and the device's or the library's message. */
public class CommandResult implements java.io.Serializable {

	private boolean successful;
	private String message;

	public CommandResult() {
		this(true, "");
	}

	public CommandResult(boolean successful, String message) {
		this.successful = successful;
		this.message = message;
	}

	public boolean isSuccessful() {
		return successful;
	}

	public String getMessage() {
		return message;
	}

	/** Merges another result in: successful only if both are, messages on separate lines. */
	public void add(CommandResult other) {
		successful = successful && other.successful;
		message = message.isEmpty() ? other.message
				: other.message.isEmpty() ? message : message + "\n" + other.message;
	}
}
