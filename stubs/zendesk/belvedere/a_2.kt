// Stands in for the Zendesk attachment picker (Belvedere), under the shortened name `zendesk.belvedere.a_2`
// that MessagingDependencies returns; nothing calls a member of it.
package zendesk.belvedere

class a_2
