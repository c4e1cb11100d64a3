/*
 * Adds nothing; its requests carry the runtime class name as their tag.
 */
package braberio.youshon.com.framework.uibase.base;

import braberio.youshon.com.framework.uibase.controller.BaseController;

public class BaseRequester extends BaseController {
}
