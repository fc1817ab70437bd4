/*
 * Stand-in for the ESS Hardware App Server (not the real server): the service
 * it deploys. No storage hardware is commanded; a small in-memory picture of
 * boxes, paths, relationships and sessions is kept instead, and each call is
 * answered from its arguments and what earlier calls left.
 */
package proxy.soap.ibm.mdm;

import com.ibm.storage.hw.common.Relationship;
import com.ibm.storage.hw.common.ess.AsyncPPRCControlPaths;
import com.ibm.storage.hw.common.ess.ESSCommandReturnCodes;
import com.ibm.storage.hw.common.ess.ESSContinuousRelationship;
import com.ibm.storage.hw.common.ess.ESSInformation;
import com.ibm.storage.hw.common.ess.ESSPITRelationship;
import com.ibm.storage.hw.common.ess.ESSPPRCCandidatePath;
import com.ibm.storage.hw.common.ess.ESSPathIdentification;
import com.ibm.storage.hw.common.ess.ESSVolumeIdentification;
import com.ibm.storage.hw.common.ess.FCFlags;
import com.ibm.storage.hw.common.ess.ManageAsyncPPRCFlags;
import com.ibm.storage.hw.common.ess.ManageSessionFlags;
import com.ibm.storage.hw.common.ess.ManageSessionMemberFlags;
import com.ibm.storage.hw.common.ess.PPRCFlags;
import com.ibm.storage.hw.common.ess.PathFlags;
import com.ibm.storage.hw.common.ess.SessionFlags;
import com.ibm.storage.hw.results.CommandResult;
import com.ibm.storage.hw.results.RelationshipResult;
import com.ibm.storage.hw.results.ServerMappingResult;
import com.ibm.storage.hw.results.ess.ConsistencyGroupTimeoutResult;
import com.ibm.storage.hw.results.ess.ESSDetailsResult;
import com.ibm.storage.hw.results.ess.ESSPathStateResult;
import com.ibm.storage.hw.results.ess.QueryAsyncPPRCStatusResult;
import com.ibm.storage.hw.results.ess.QueryCandidatePathsResult;
import com.ibm.storage.hw.results.ess.QuerySessionResult;
import com.ibm.storage.hw.results.ess.QueryXDCIncrementStatusResult;
import com.ibm.storage.hw.results.ess.QueryXDCOutOfSyncStatusResult;
import com.ibm.storage.hw.results.ess.QueryXDCSessionsAndDevicesResult;
import com.ibm.storage.hw.results.ess.VolumeStateResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.Vector;

/**
 * The calls of the stand-in ESS Hardware App Server, one public method for
 * each call of ESSHardwareProxy. Bad requests are answered with a non-zero
 * ESSCommandReturnCodes value where the result carries one, and with an
 * error message key otherwise.
 */
public class ESSHardwareService
{
    /** The methods the service offers. */
    static final String[] METHODS = {
        "addHardwareMapping", "updateHardwareMapping", "removeHardwareMapping", "queryEssDetails",
        "queryCandidatePaths", "pathCommand", "getPathState", "queryPathState", "queryAllPaths",
        "pprcCommand", "fcCommand", "queryRelationships", "syncQueryRelationship", "getVolumeState",
        "queryConsistencyGroupSetting", "setConsistencyGroupSetting", "manageSession",
        "manageSessionMember", "manageAsyncPPRC", "queryXDCSessionsAndDevices",
        "queryXDCOutOfSyncStatus", "queryAsyncPPRCStatus", "queryXDCIncrementStatus" };

    /** A parameter was null: its name is the insert. */
    public static final String MSG_NULL_PARAMETER = "IWNH1210E";
    /** A box, server location or session is not known: its name is the insert. */
    public static final String MSG_UNKNOWN = "IWNH1211E";
    /** A parameter is not valid: its name is the insert. */
    public static final String MSG_INVALID = "IWNH1212E";

    /** The state of a PPRC pair after establish and resync. */
    public static final String STATE_PPRC_DUPLEX = "PPRC_DUPLEX";
    /** The state of a suspended PPRC pair. */
    public static final String STATE_PPRC_SUSPENDED = "PPRC_SUSPENDED";
    /** The state of a FlashCopy pair. */
    public static final String STATE_FC_ESTABLISHED = "FC_ESTABLISHED";

    /** The async PPRC state of a started or resumed master. */
    public static final int ASYNC_STATE_RUNNING = 1;
    /** The async PPRC state of a paused master. */
    public static final int ASYNC_STATE_PAUSED = 2;

    private static final int RC_OK = ESSCommandReturnCodes.RETURN_SUCCESSFUL;
    private static final int RC_INVALID = ESSCommandReturnCodes.RETURN_INVALID_PARAMETER;

    /* essName -> ESSInformation, and the box's port numbers */
    private final Map boxes = new HashMap();
    private final Map boxPorts = new HashMap();
    /* server location -> essName */
    private final Map locations = new HashMap();
    private int mappingsMade = 0;
    /* ESSPathIdentification.toHexString() -> the established path */
    private final Map paths = new LinkedHashMap();
    /* ESSContinuousRelationship and ESSPITRelationship objects */
    private final List relationships = new ArrayList();
    /* box:lss -> consistency group timeout */
    private final Map timeouts = new HashMap();
    /* box:lss:session -> Session, and -> the Master of that session on that LSS */
    private final Map sessions = new HashMap();
    private final Map masters = new HashMap();

    /** An open session on an LSS, with the device numbers of its members. */
    private static final class Session
    {
        int type;
        int number;
        int lss;
        String box;
        TreeSet members = new TreeSet();
    }

    /** An LSS that is the asynchronous PPRC master of a session. */
    private static final class Master
    {
        Session session;
        String[] controlPaths;
        int consistencyGroupInterval;
        int maxCoordinationTime;
        int maxDrainTime;
        int state = ASYNC_STATE_RUNNING;
        long lastConsistencyGroupTime = System.currentTimeMillis();
    }

    // ---------------------------------------------------------------- boxes

    /**
     * Maps a box. deviceParms: essName, model, code level, IP address or DNS
     * name, WWNN, then the box's port numbers.
     */
    public synchronized ServerMappingResult addHardwareMapping(String[] deviceParms)
    {
        String problem = checkDeviceParms(deviceParms, null);
        if (problem != null)
            return new ServerMappingResult(deviceParms == null ? MSG_NULL_PARAMETER : MSG_INVALID, new String[] {problem});
        String location = "ESS:" + deviceParms[0] + ":" + (++mappingsMade);
        recordBox(location, deviceParms);
        return new ServerMappingResult(location);
    }

    /** Replaces the box mapped at a server location. */
    public synchronized ServerMappingResult updateHardwareMapping(String serverLocation, String[] deviceParms)
    {
        String oldName = (String) locations.get(serverLocation);
        if (oldName == null)
            return new ServerMappingResult(MSG_UNKNOWN, new String[] {serverLocation});
        String problem = checkDeviceParms(deviceParms, oldName);
        if (problem != null)
            return new ServerMappingResult(deviceParms == null ? MSG_NULL_PARAMETER : MSG_INVALID, new String[] {problem});
        boxes.remove(oldName);
        boxPorts.remove(oldName);
        recordBox(serverLocation, deviceParms);
        return new ServerMappingResult(serverLocation);
    }

    /** Drops the box mapped at a server location. */
    public synchronized ServerMappingResult removeHardwareMapping(String serverLocation)
    {
        String name = (String) locations.remove(serverLocation);
        if (name == null)
            return new ServerMappingResult(MSG_UNKNOWN, new String[] {serverLocation});
        boxes.remove(name);
        boxPorts.remove(name);
        return new ServerMappingResult(serverLocation);
    }

    /** Answers the details of a mapped box. */
    public synchronized ESSDetailsResult queryEssDetails(String essName)
    {
        ESSInformation info = (ESSInformation) boxes.get(essName);
        if (info == null)
            return new ESSDetailsResult(MSG_UNKNOWN, new String[] {essName});
        return new ESSDetailsResult(info);
    }

    /* Returns the name of the bad parameter, or null when the parameters can be mapped. */
    private String checkDeviceParms(String[] deviceParms, String replacedName)
    {
        if (deviceParms == null)
            return "deviceParms";
        if (deviceParms.length < 5 || deviceParms[0] == null || deviceParms[0].length() == 0)
            return "deviceParms";
        if (boxes.containsKey(deviceParms[0]) && !deviceParms[0].equals(replacedName))
            return "essName";
        for (int i = 5; i < deviceParms.length; i++) {
            if (deviceParms[i] == null || !deviceParms[i].matches("[0-9]+"))
                return "port";
        }
        return null;
    }

    private void recordBox(String location, String[] deviceParms)
    {
        ESSInformation info = new ESSInformation(deviceParms[0]);
        info.setEssModel(deviceParms[1]);
        info.setCodeLevel(deviceParms[2]);
        if (deviceParms[3] != null && deviceParms[3].matches("[0-9.:]+"))
            info.setIpAddress(deviceParms[3]);
        else
            info.setDnsName(deviceParms[3]);
        info.setEssWWN(deviceParms[4]);
        int[] ports = new int[deviceParms.length - 5];
        for (int i = 0; i < ports.length; i++)
            ports[i] = Integer.parseInt(deviceParms[i + 5]);
        boxes.put(deviceParms[0], info);
        boxPorts.put(deviceParms[0], ports);
        locations.put(location, deviceParms[0]);
    }

    // ---------------------------------------------------------------- paths

    /** One candidate path per port pair of the two mapped boxes. */
    public synchronized QueryCandidatePathsResult queryCandidatePaths(int pathType, String sourceBoxName, int sourceLSS,
        int sourceSSID, String sourceWWNN, String targetBoxName, int targetLSS, int targetSSID, String targetWWNN)
    {
        int[] sourcePorts = (int[]) boxPorts.get(sourceBoxName);
        int[] targetPorts = (int[]) boxPorts.get(targetBoxName);
        if (sourcePorts == null || targetPorts == null)
            return new QueryCandidatePathsResult(RC_INVALID, MSG_UNKNOWN,
                                                 new String[] {sourcePorts == null ? sourceBoxName : targetBoxName});
        String candidateType;
        if (pathType == ESSPathIdentification.PATH_TYPE_FIBER)
            candidateType = ESSPPRCCandidatePath.CANDIDATE_PATH_TYPE_FIBRE;
        else if (pathType == ESSPathIdentification.PATH_TYPE_ESCON)
            candidateType = ESSPPRCCandidatePath.CANDIDATE_PATH_TYPE_ESCON_DIRECT;
        else
            return new QueryCandidatePathsResult(RC_INVALID, MSG_INVALID, new String[] {"pathType"});

        ESSPPRCCandidatePath[] candidates = new ESSPPRCCandidatePath[sourcePorts.length * targetPorts.length];
        for (int i = 0; i < candidates.length; i++) {
            ESSPPRCCandidatePath candidate = new ESSPPRCCandidatePath();
            candidate.setCandidateType(candidateType);
            candidate.setSourceBoxName(sourceBoxName);
            candidate.setSourceLSS(sourceLSS);
            candidate.setSourceSSID(sourceSSID);
            candidate.setSourceWWNN(sourceWWNN);
            candidate.setSourcePort(sourcePorts[i / targetPorts.length]);
            candidate.setTargetBoxName(targetBoxName);
            candidate.setTargetLSS(targetLSS);
            candidate.setTargetSSID(targetSSID);
            candidate.setTargetWWNN(targetWWNN);
            candidate.setTargetPort(targetPorts[i % targetPorts.length]);
            candidates[i] = candidate;
        }
        return new QueryCandidatePathsResult(RC_OK, candidates);
    }

    /** Establishes a path with its ports, or removes a recorded one. */
    public synchronized CommandResult pathCommand(PathFlags flags, ESSPathIdentification thePath)
    {
        if (flags == null || thePath == null)
            return new CommandResult(RC_INVALID, MSG_NULL_PARAMETER, new String[] {flags == null ? "flags" : "thePath"});
        String key = thePath.toHexString();
        if (flags.getCommand() == PathFlags.PATH_COMMAND_ESTABLISH) {
            int[] sourcePorts = thePath.getPathSourcePorts();
            if (sourcePorts.length == 0)
                return new CommandResult(RC_INVALID, MSG_INVALID, new String[] {"thePath"});
            int[] portStates = new int[sourcePorts.length];
            for (int i = 0; i < portStates.length; i++) {
                portStates[i] = thePath.getPathType() == ESSPathIdentification.PATH_TYPE_FIBER
                    ? ESSPathIdentification.PATH_STATE_ESTABLISHED_FIBRE_CHANNEL
                    : ESSPathIdentification.PATH_STATE_ESTABLISHED_ESCON;
            }
            ESSPathIdentification established = new ESSPathIdentification(thePath);
            established.setPathPorts(sourcePorts, thePath.getPathTargetPorts(), portStates);
            paths.put(key, established);
            return new CommandResult(RC_OK);
        }
        if (flags.getCommand() == PathFlags.PATH_COMMAND_REMOVE) {
            return new CommandResult(paths.remove(key) == null ? RC_INVALID : RC_OK);
        }
        return new CommandResult(ESSCommandReturnCodes.RETURN_INVALID_COMMAND_OPERATION);
    }

    /** The paths as recorded; an unrecorded path comes back unestablished with no ports. */
    public synchronized ESSPathStateResult getPathState(ESSPathIdentification[] thePaths)
    {
        if (thePaths == null)
            return new ESSPathStateResult(MSG_NULL_PARAMETER, new String[] {"thePaths"});
        ESSPathIdentification[] states = new ESSPathIdentification[thePaths.length];
        for (int i = 0; i < thePaths.length; i++) {
            states[i] = (ESSPathIdentification) paths.get(thePaths[i].toHexString());
            if (states[i] == null) {
                states[i] = new ESSPathIdentification(thePaths[i].getSourceBoxName(), thePaths[i].getSourceSSID(),
                    thePaths[i].getSourceLSS(), thePaths[i].getTargetBoxName(), thePaths[i].getTargetSSID(),
                    thePaths[i].getTargetLSS());
                states[i].setPathType(thePaths[i].getPathType());
            }
        }
        return new ESSPathStateResult(states);
    }

    /** The path as recorded, or unestablished with no ports. */
    public ESSPathStateResult queryPathState(ESSPathIdentification thePath)
    {
        return getPathState(thePath == null ? null : new ESSPathIdentification[] {thePath});
    }

    /** Every recorded path from a box. */
    public synchronized ESSPathStateResult queryAllPaths(String sourceBoxName)
    {
        List found = new ArrayList();
        for (Iterator it = paths.values().iterator(); it.hasNext();) {
            ESSPathIdentification path = (ESSPathIdentification) it.next();
            if (path.getSourceBoxName().equals(sourceBoxName))
                found.add(path);
        }
        return new ESSPathStateResult((ESSPathIdentification[]) found.toArray(new ESSPathIdentification[found.size()]));
    }

    private boolean isPathEstablished(String sourceBoxName, int sourceLSS, String targetBoxName, int targetLSS)
    {
        ESSPathIdentification path = (ESSPathIdentification) paths.get(
            new ESSPathIdentification(sourceBoxName, sourceLSS, targetBoxName, targetLSS).toHexString());
        return path != null && path.getState() == ESSPathIdentification.PATH_STATE_ESTABLISHED;
    }

    // -------------------------------------------------------- copy services

    /** Establishes, suspends, resyncs or deletes PPRC pairs. */
    public synchronized CommandResult pprcCommand(PPRCFlags flags, String sourceBoxName, int sourceLogicalSubsystem,
        int sourceSSID, int[] sourceCCA, String targetBoxName, int targetLogicalSubsystem, int targetSSID, int[] targetCCA)
    {
        String problem = checkPairs(flags, sourceBoxName, sourceCCA, targetBoxName, targetCCA);
        if (problem != null)
            return new CommandResult(RC_INVALID, MSG_INVALID, new String[] {problem});
        int command = flags.getCommand();
        ESSContinuousRelationship[] pairs = new ESSContinuousRelationship[sourceCCA.length];
        for (int i = 0; i < pairs.length; i++) {
            ESSVolumeIdentification source = new ESSVolumeIdentification(sourceBoxName, sourceSSID, sourceLogicalSubsystem, sourceCCA[i]);
            ESSVolumeIdentification target = new ESSVolumeIdentification(targetBoxName, targetSSID, targetLogicalSubsystem, targetCCA[i]);
            pairs[i] = (ESSContinuousRelationship) findPair(ESSContinuousRelationship.class, source, target);
            if (command == PPRCFlags.PPRC_COMMAND_ESTABLISH_PAIR) {
                if (pairs[i] != null)
                    return new CommandResult(ESSCommandReturnCodes.ESSNI_PREEXISTING_PPRC);
                pairs[i] = new ESSContinuousRelationship(source, target, STATE_PPRC_DUPLEX);
            }
            else if (pairs[i] == null)
                return new CommandResult(ESSCommandReturnCodes.ESSNI_NO_PPRC_EXISTS);
            else if (command == PPRCFlags.PPRC_COMMAND_RESYNC_PAIR && !STATE_PPRC_SUSPENDED.equals(pairs[i].getState()))
                return new CommandResult(ESSCommandReturnCodes.ESSNI_NOT_READY_FOR_RESYNC);
        }

        if (command == PPRCFlags.PPRC_COMMAND_ESTABLISH_PAIR) {
            if (!isPathEstablished(sourceBoxName, sourceLogicalSubsystem, targetBoxName, targetLogicalSubsystem))
                return new CommandResult(ESSCommandReturnCodes.ESSNI_PATH_ESTABLISH_FAILED);
            addAll(pairs);
        }
        else if (command == PPRCFlags.PPRC_COMMAND_SUSPEND_PAIR || command == PPRCFlags.PPRC_COMMAND_RESYNC_PAIR) {
            for (int i = 0; i < pairs.length; i++)
                pairs[i].setState(command == PPRCFlags.PPRC_COMMAND_SUSPEND_PAIR ? STATE_PPRC_SUSPENDED : STATE_PPRC_DUPLEX);
        }
        else if (command == PPRCFlags.PPRC_COMMAND_DELETE_PAIR) {
            removeAll(pairs);
        }
        else
            return new CommandResult(ESSCommandReturnCodes.RETURN_INVALID_COMMAND_OPERATION);
        return new CommandResult(RC_OK);
    }

    /** Establishes or withdraws FlashCopy pairs on one box. */
    public synchronized CommandResult fcCommand(FCFlags flags, String boxName, int sourceLogicalSubsystem,
        int[] sourceVolumeID, int targetLogicalSubsystem, int[] targetVolumeID)
    {
        String problem = checkPairs(flags, boxName, sourceVolumeID, boxName, targetVolumeID);
        if (problem != null)
            return new CommandResult(RC_INVALID, MSG_INVALID, new String[] {problem});
        int command = flags.getCommand();
        ESSPITRelationship[] pairs = new ESSPITRelationship[sourceVolumeID.length];
        for (int i = 0; i < pairs.length; i++) {
            ESSVolumeIdentification source = new ESSVolumeIdentification(boxName, sourceLogicalSubsystem, sourceVolumeID[i]);
            ESSVolumeIdentification target = new ESSVolumeIdentification(boxName, targetLogicalSubsystem, targetVolumeID[i]);
            if (command == FCFlags.FC_COMMAND_ESTABLISH) {
                if (source.equals(target))
                    return new CommandResult(ESSCommandReturnCodes.ESSNI_INVALID_FLASHCOPY_VOLUMES);
                if (findPair(ESSPITRelationship.class, null, target) != null)
                    return new CommandResult(ESSCommandReturnCodes.ESSNI_FLASHCOPY_TARGET_EXISTING);
                pairs[i] = new ESSPITRelationship(source, target, STATE_FC_ESTABLISHED);
            }
            else if (command == FCFlags.FC_COMMAND_WITHDRAW) {
                pairs[i] = (ESSPITRelationship) findPair(ESSPITRelationship.class, source, target);
                if (pairs[i] == null)
                    return new CommandResult(RC_INVALID);
            }
            else
                return new CommandResult(ESSCommandReturnCodes.RETURN_INVALID_COMMAND_OPERATION);
        }
        if (command == FCFlags.FC_COMMAND_ESTABLISH)
            addAll(pairs);
        else
            removeAll(pairs);
        return new CommandResult(RC_OK);
    }

    /* Returns the name of the bad parameter, or null when the pairs can be read. */
    private static String checkPairs(Object flags, String sourceBoxName, int[] sources, String targetBoxName, int[] targets)
    {
        if (flags == null)
            return "flags";
        if (sourceBoxName == null || targetBoxName == null)
            return "boxName";
        if (sources == null || targets == null || sources.length != targets.length)
            return "volumes";
        return null;
    }

    /* The recorded relationship of a kind between the volumes; a null source matches any. */
    private Relationship findPair(Class kind, ESSVolumeIdentification source, ESSVolumeIdentification target)
    {
        for (Iterator it = relationships.iterator(); it.hasNext();) {
            Relationship relationship = (Relationship) it.next();
            if (kind.isInstance(relationship) && target.equals(relationship.getTarget())
                && (source == null || source.equals(relationship.getSource())))
                return relationship;
        }
        return null;
    }

    private void addAll(Relationship[] pairs)
    {
        for (int i = 0; i < pairs.length; i++)
            relationships.add(pairs[i]);
    }

    private void removeAll(Relationship[] pairs)
    {
        for (int i = 0; i < pairs.length; i++)
            relationships.remove(pairs[i]);
    }

    /* The recorded relationships whose source or target is one of the volumes. */
    private Vector involving(ESSVolumeIdentification[] volumes)
    {
        Vector found = new Vector();
        for (Iterator it = relationships.iterator(); volumes != null && it.hasNext();) {
            Relationship relationship = (Relationship) it.next();
            for (int i = 0; i < volumes.length; i++) {
                if (volumes[i].equals(relationship.getSource()) || volumes[i].equals(relationship.getTarget())) {
                    found.addElement(relationship);
                    break;
                }
            }
        }
        return found;
    }

    /** The recorded relationships of the given source and target volumes. */
    public synchronized RelationshipResult queryRelationships(ESSVolumeIdentification[] sourceVolumes,
        ESSVolumeIdentification[] targetVolumes)
    {
        Vector found = involving(sourceVolumes);
        Vector ofTargets = involving(targetVolumes);
        ofTargets.removeAll(found);
        found.addAll(ofTargets);
        return new RelationshipResult(found);
    }

    /** The recorded relationships of the given source and target volumes. */
    public RelationshipResult queryRelationships(String sourceBoxName, ESSVolumeIdentification[] sourceVolumes,
        String targetBoxName, ESSVolumeIdentification[] targetVolumes)
    {
        return queryRelationships(sourceVolumes, targetVolumes);
    }

    /** The recorded relationships of the given volumes. */
    public synchronized RelationshipResult syncQueryRelationship(String boxName, ESSVolumeIdentification[] theVolumes)
    {
        return new RelationshipResult(involving(theVolumes));
    }

    /** The volumes, each with its recorded relationships unless volumeDetailsOnly. */
    public synchronized VolumeStateResult getVolumeState(ESSVolumeIdentification[] theVolumes, boolean volumeDetailsOnly)
    {
        if (theVolumes == null)
            return new VolumeStateResult(MSG_NULL_PARAMETER, new String[] {"theVolumes"});
        ESSVolumeIdentification[] states = new ESSVolumeIdentification[theVolumes.length];
        for (int i = 0; i < states.length; i++) {
            // a copy: the relationships hold volumes of their own, so no graph loops back
            states[i] = new ESSVolumeIdentification(theVolumes[i]);
            if (!volumeDetailsOnly)
                states[i].addRelationships(involving(new ESSVolumeIdentification[] {theVolumes[i]}));
        }
        return new VolumeStateResult(states);
    }

    /** The consistency group timeout kept for the LSS, -1 when none was set. */
    public synchronized ConsistencyGroupTimeoutResult queryConsistencyGroupSetting(String essName, int lssNumber)
    {
        Integer timeout = (Integer) timeouts.get(essName + ":" + lssNumber);
        ConsistencyGroupTimeoutResult result = new ConsistencyGroupTimeoutResult(RC_OK);
        result.setTimeoutValue(timeout == null ? ConsistencyGroupTimeoutResult.NO_RETURN_CODE : timeout.intValue());
        return result;
    }

    /** Keeps a consistency group timeout for the LSS. */
    public synchronized ConsistencyGroupTimeoutResult setConsistencyGroupSetting(String essName, int lssNumber, int timeoutValue)
    {
        if (timeoutValue < 0)
            return new ConsistencyGroupTimeoutResult(RC_INVALID, MSG_INVALID, new String[] {"timeoutValue"});
        timeouts.put(essName + ":" + lssNumber, new Integer(timeoutValue));
        return queryConsistencyGroupSetting(essName, lssNumber);
    }

    // ------------------------------------------------------------- sessions

    /* The key of a session, and of its master, on an LSS of a box. */
    private static String sessionKey(String essName, int lssNumber, int sessionNumber)
    {
        return essName + ":" + lssNumber + ":" + sessionNumber;
    }

    /** Opens or closes a session on an LSS. */
    public synchronized CommandResult manageSession(ManageSessionFlags flags, int sessionNumber, String essName,
        int lssNumber, int ssid)
    {
        if (flags == null)
            return new CommandResult(RC_INVALID, MSG_NULL_PARAMETER, new String[] {"flags"});
        String key = sessionKey(essName, lssNumber, sessionNumber);
        if (flags.getCommand() == ManageSessionFlags.COMMAND_OPEN_SESSION) {
            if (sessions.containsKey(key))
                return new CommandResult(ESSCommandReturnCodes.RETURN_IN_USE);
            Session session = new Session();
            session.type = Integer.decode(flags.getSessionType()).intValue();
            session.number = sessionNumber;
            session.box = essName;
            session.lss = lssNumber;
            sessions.put(key, session);
        }
        else if (flags.getCommand() == ManageSessionFlags.COMMAND_CLOSE_SESSION) {
            if (sessions.remove(key) == null)
                return new CommandResult(RC_INVALID, MSG_UNKNOWN, new String[] {key});
            masters.remove(key);
        }
        else
            return new CommandResult(ESSCommandReturnCodes.RETURN_INVALID_COMMAND_OPERATION);
        return new CommandResult(RC_OK);
    }

    /** Adds member volumes to an open session, or removes them. */
    public synchronized CommandResult manageSessionMember(ManageSessionMemberFlags flags, int sessionNumber,
        String essName, int lssNumber, int ssid, int[] volumeNumbers)
    {
        if (flags == null || volumeNumbers == null)
            return new CommandResult(RC_INVALID, MSG_NULL_PARAMETER, new String[] {flags == null ? "flags" : "volumeNumbers"});
        String key = sessionKey(essName, lssNumber, sessionNumber);
        Session session = (Session) sessions.get(key);
        if (session == null)
            return new CommandResult(RC_INVALID, MSG_UNKNOWN, new String[] {key});
        List volumes = new ArrayList();
        for (int i = 0; i < volumeNumbers.length; i++)
            volumes.add(new Integer(volumeNumbers[i]));
        if (flags.getCommand() == ManageSessionMemberFlags.COMMAND_ADD_MEMBER)
            session.members.addAll(volumes);
        else if (flags.getCommand() == ManageSessionMemberFlags.COMMAND_REMOVE_MEMBER) {
            if (!session.members.containsAll(volumes))
                return new CommandResult(RC_INVALID, MSG_INVALID, new String[] {"volumeNumbers"});
            session.members.removeAll(volumes);
        }
        else
            return new CommandResult(ESSCommandReturnCodes.RETURN_INVALID_COMMAND_OPERATION);
        return new CommandResult(RC_OK);
    }

    /** Starts, pauses, resumes or terminates the LSS as asynchronous PPRC master of a session. */
    public synchronized CommandResult manageAsyncPPRC(ManageAsyncPPRCFlags flags, int sessionNumber, String masterESS,
        int masterLSS, int masterSSID, AsyncPPRCControlPaths controlPath, int consistencyGroupInterval,
        int maxXDCCoordinationTime, int maxConsistencyGroupDrain)
    {
        if (flags == null)
            return new CommandResult(RC_INVALID, MSG_NULL_PARAMETER, new String[] {"flags"});
        String key = sessionKey(masterESS, masterLSS, sessionNumber);
        Master master = (Master) masters.get(key);
        if (flags.getCommand() == ManageAsyncPPRCFlags.COMMAND_START_XDC) {
            Session session = (Session) sessions.get(key);
            if (session == null)
                return new CommandResult(RC_INVALID, MSG_UNKNOWN, new String[] {key});
            if (master != null)
                return new CommandResult(ESSCommandReturnCodes.RETURN_IN_USE);
            master = new Master();
            master.session = session;
            master.controlPaths = controlPath == null ? new String[0] : controlPath.getAllControlPaths();
            master.consistencyGroupInterval = consistencyGroupInterval;
            master.maxCoordinationTime = maxXDCCoordinationTime;
            master.maxDrainTime = maxConsistencyGroupDrain;
            masters.put(key, master);
            return new CommandResult(RC_OK);
        }
        if (master == null)
            return new CommandResult(ESSCommandReturnCodes.ESSNI_NON_EXISTENT_ASYNC_CONFIGURATION);
        if (flags.getCommand() == ManageAsyncPPRCFlags.COMMAND_PAUSE_XDC)
            master.state = ASYNC_STATE_PAUSED;
        else if (flags.getCommand() == ManageAsyncPPRCFlags.COMMAND_RESUME_XDC) {
            master.state = ASYNC_STATE_RUNNING;
            master.lastConsistencyGroupTime = System.currentTimeMillis();
        }
        else if (flags.getCommand() == ManageAsyncPPRCFlags.COMMAND_TERMINATE_XDC)
            masters.remove(key);
        else
            return new CommandResult(ESSCommandReturnCodes.RETURN_INVALID_COMMAND_OPERATION);
        return new CommandResult(RC_OK);
    }

    /* The PPRC state of a member volume, in the decoders' values (0 simplex, 2 full duplex, 3 suspended). */
    private int pprcState(Session session, int device, boolean asSource)
    {
        ESSVolumeIdentification volume = new ESSVolumeIdentification(session.box, session.lss, device);
        for (Iterator it = relationships.iterator(); it.hasNext();) {
            Relationship relationship = (Relationship) it.next();
            if (relationship instanceof ESSContinuousRelationship
                && volume.equals(asSource ? relationship.getSource() : relationship.getTarget()))
                return STATE_PPRC_SUSPENDED.equals(relationship.getState())
                    ? QueryXDCSessionsAndDevicesResult.VOLUME_STATE_SUSPENDED
                    : QueryXDCSessionsAndDevicesResult.VOLUME_STATE_FULL_DUPLEX;
        }
        return QueryXDCSessionsAndDevicesResult.VOLUME_STATE_SIMPLEX;
    }

    /* Fills an error into a session query result: the session is not known. */
    private static QuerySessionResult unknownSession(QuerySessionResult result, String key)
    {
        result.setCommandReturnCode(RC_INVALID);
        result.setMsgKey(MSG_UNKNOWN);
        result.setInserts(new String[] {key});
        return result;
    }

    /** The session with its members: bytes 4-9 the session, then 6 bytes a member. */
    public synchronized QueryXDCSessionsAndDevicesResult queryXDCSessionsAndDevices(SessionFlags flags,
        int sessionNumber, String essName, int lssNumber, int ssid)
    {
        String key = sessionKey(essName, lssNumber, sessionNumber);
        Session session = (Session) sessions.get(key);
        if (session == null)
            return (QueryXDCSessionsAndDevicesResult) unknownSession(new QueryXDCSessionsAndDevicesResult(), key);
        int length = 10 + 6 * session.members.size();
        BitmapStream stream = new BitmapStream(length).put(0, 2, length).put(2, 1, 1)
            .put(4, 1, session.type).put(5, 1, session.number)
            .put(7, 1, session.members.isEmpty() ? 0x80 : 0x00)
            .put(8, 2, session.members.size());
        int offset = 0;
        for (Iterator it = session.members.iterator(); it.hasNext(); offset += 6) {
            int device = ((Integer) it.next()).intValue();
            stream.put(offset + 10, 1, session.lss).put(offset + 11, 1, device).put(offset + 12, 1, 0x80)
                .put(offset + 13, 1, pprcState(session, device, true))
                .put(offset + 14, 1, pprcState(session, device, false));
        }
        return new QueryXDCSessionsAndDevicesResult(stream.toStream());
    }

    /**
     * The out of sync status of the session: ready for consistency groups when
     * every member is a duplex PPRC primary; suspended members count as
     * volumes in a bad state with a non-zeroed out of sync bitmap, members
     * that are no PPRC primary as volumes in an incorrect state.
     */
    public synchronized QueryXDCOutOfSyncStatusResult queryXDCOutOfSyncStatus(SessionFlags flags, int sessionNumber,
        String essName, int lssNumber, int ssid)
    {
        String key = sessionKey(essName, lssNumber, sessionNumber);
        Session session = (Session) sessions.get(key);
        if (session == null)
            return (QueryXDCOutOfSyncStatusResult) unknownSession(new QueryXDCOutOfSyncStatusResult(), key);
        int suspended = 0;
        int simplex = 0;
        for (Iterator it = session.members.iterator(); it.hasNext();) {
            int state = pprcState(session, ((Integer) it.next()).intValue(), true);
            if (state == QueryXDCSessionsAndDevicesResult.VOLUME_STATE_SUSPENDED)
                suspended++;
            else if (state == QueryXDCSessionsAndDevicesResult.VOLUME_STATE_SIMPLEX)
                simplex++;
        }
        boolean ready = !session.members.isEmpty() && suspended == 0 && simplex == 0;
        return new QueryXDCOutOfSyncStatusResult(new BitmapStream(8)
            .put(0, 1, ready ? 0x80 : 0x00)
            .put(1, 1, (suspended > 0 ? 0x20 : 0x00) | (simplex > 0 ? 0x10 : 0x00))
            .put(4, 1, session.type).put(5, 1, session.number).put(6, 2, suspended).toStream());
    }

    /** The increment status of the session: whether it has volumes, its type and id. */
    public synchronized QueryXDCIncrementStatusResult queryXDCIncrementStatus(SessionFlags flags, int sessionNumber,
        String essName, int lssNumber, int ssid)
    {
        String key = sessionKey(essName, lssNumber, sessionNumber);
        Session session = (Session) sessions.get(key);
        if (session == null)
            return (QueryXDCIncrementStatusResult) unknownSession(new QueryXDCIncrementStatusResult(), key);
        return new QueryXDCIncrementStatusResult(new BitmapStream(48)
            .put(0, 1, session.members.isEmpty() ? 0x80 : 0x40)
            .put(2, 1, session.type).put(3, 1, session.number).toStream());
    }

    /**
     * The asynchronous PPRC master of the session on the LSS, with a slave and
     * a master-slave association for each control path; a stream flagged
     * "no configuration" when the LSS is no master of the session.
     */
    public synchronized QueryAsyncPPRCStatusResult queryAsyncPPRCStatus(SessionFlags flags, int sessionNumber,
        String essName, int lssNumber, int ssid)
    {
        Master master = (Master) masters.get(sessionKey(essName, lssNumber, sessionNumber));
        if (master == null)
            return new QueryAsyncPPRCStatusResult(new BitmapStream(5).put(0, 1, 0x80).put(2, 2, 5).toStream());

        int slaves = master.controlPaths.length;
        int associations = 14 * slaves + 2;
        int length = Math.max(70 + 14 * slaves, associations + 12 * slaves + 60);
        BitmapStream stream = new BitmapStream(length).put(2, 2, length).put(4, 1, 1)
            .put(6, 1, master.session.type).put(7, 1, master.session.number).put(8, 1, master.state)
            .put(10, 2, master.consistencyGroupInterval).put(12, 2, master.maxCoordinationTime)
            .put(14, 2, master.maxDrainTime).put(16, 8, System.currentTimeMillis())
            .put(24, 8, master.lastConsistencyGroupTime).put(36, 1, 100).put(52, 1, slaves)
            .put(68 + 14 * slaves, 1, slaves);
        for (int i = 0; i < slaves; i++) {
            // a control path reads MASTERBOX:lss:ssid-SLAVEBOX:lss:ssid, in hex
            String[] ends = master.controlPaths[i].split("-");
            stream.put(54 + 14 * i, 2, Long.parseLong(ends[0].substring(ends[0].lastIndexOf(':') + 1), 16))
                .put(56 + 14 * i, 2, Long.parseLong(ends[1].substring(ends[1].lastIndexOf(':') + 1), 16))
                .put(associations + 12 * i + 70, 1, master.session.type)
                .put(associations + 12 * i + 71, 1, master.session.number);
        }
        return new QueryAsyncPPRCStatusResult(stream.toStream());
    }
}
