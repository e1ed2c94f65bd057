/*
 * JSONObject subclass that adds no members, usable wherever JSONObject is expected.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonPayload extends JSONObject
{
}
