// Stands in for ML Kit's RemoteModelManager.RemoteModelManagerRegistration: a model class and the
// provider of its model manager.
package registration

class ComponentRegistration(val modelClass: Class<*>, val provider: V4.c_2)
