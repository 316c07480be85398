package belrevia.core.utils.rest.models;

import belrevia.core.utils.rest.NetworkBase;

/**
 * An answer that carries only its status; models with a payload extend it.
 */
public class StatusResponseNetwork extends NetworkBase {
}
