/*
 * Adds nothing; its requests carry the runtime class name as their tag.
 */
package braberio.youshon.com.framework.uibase.controller;

public class BaseActivityController extends BaseController {
}
