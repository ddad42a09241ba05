package tai.mengzhu.circle.entity;

/**
 * Posted on EventBus when saved albums change, so their subscribers reload.
 */
public class RefreshEvent {
}
