// Stands in for ML Kit common's RemoteModelManager: [managerProviders] maps each model class to the
// provider of its model manager, from the registrations (RemoteModelManagerRegistration: a model
// class and that provider).
package com.google.mlkit.common.model

import com.google.firebase.inject.Provider

class RemoteModelManager(registrations: Set<RemoteModelManagerRegistration>) {
    val managerProviders: Map<Class<*>, Provider<*>> = registrations.associate { it.modelClass to it.provider }

    class RemoteModelManagerRegistration(val modelClass: Class<*>, val provider: Provider<*>)
}
