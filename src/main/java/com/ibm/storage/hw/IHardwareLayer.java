package com.ibm.storage.hw;

import java.rmi.Remote;

/** A hardware layer that callers reach over RMI. */
public interface IHardwareLayer extends Remote {
}
