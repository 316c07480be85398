package belrevia.core.utils.rest;

/**
 * Base of the network models of the Retrofit services: the answer envelope and nothing more.
 */
public class NetworkBase extends MessageServerModel {
}
