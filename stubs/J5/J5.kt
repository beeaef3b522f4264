// Stands in for ML Kit's RemoteModelManager (renamed J5.e_2): `a` maps each model class to the
// provider of its model manager.
package J5

import registration.ComponentRegistration

class e_2(registrations: Set<ComponentRegistration>) {
    val a: Map<Class<*>, V4.c_2> = registrations.associate { it.modelClass to it.provider }
}
