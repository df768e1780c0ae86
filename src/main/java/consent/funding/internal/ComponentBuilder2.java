package consent.funding.internal;

/** Builder of a session component: the settings first, then build(). */
public interface ComponentBuilder2 {
    ComponentBuilder2 setSettings(ConsentSettings settings);

    SessionComponent build();
}
