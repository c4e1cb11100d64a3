/*
 * Package-private empty class with no fields, constructors or methods.
 */
package braberio.youshon.com.inbox.view.emojj;

class EmojiMarker {
}
