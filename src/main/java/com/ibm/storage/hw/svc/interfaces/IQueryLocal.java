/*
 * Local counterpart of IQuery, with the same relationship and path query signatures but no
 * RemoteException.
 */
package com.ibm.storage.hw.svc.interfaces;

import com.ibm.storage.hw.common.svc.SVCPathIdentification;
import com.ibm.storage.hw.common.svc.SVCVolumeIdentification;
import com.ibm.storage.hw.results.RelationshipResult;
import com.ibm.storage.hw.results.svc.SVCPathQueryResult;

public interface IQueryLocal {

    public RelationshipResult queryRelationships(SVCVolumeIdentification[] sourceVolumes,
    		SVCVolumeIdentification[] targetVolumes);

    /**
     * Queries any number of paths in one call.
     */
    public SVCPathQueryResult queryPaths(SVCPathIdentification[] paths);
}
